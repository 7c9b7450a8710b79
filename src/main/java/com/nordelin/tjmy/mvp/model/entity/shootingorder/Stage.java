package com.nordelin.tjmy.mvp.model.entity.shootingorder;

/**
 * 拍摄订单流程中的一步：rn 为步骤序号（1 发布、2 安排、3 拍摄、4 评价）
 */
public class Stage {
    private int rn;//步骤序号
    private String stageName;//步骤名称
    private String stagetime;//完成时间
    private boolean done;//是否已完成

    public int getRn() {
        return rn;
    }

    public String getStagetime() {
        return stagetime;
    }

    public boolean isDone() {
        return done;
    }
}
