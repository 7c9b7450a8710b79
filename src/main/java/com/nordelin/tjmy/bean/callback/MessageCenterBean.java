/*
 * Holds one page of message-center messages plus a flag telling whether another page exists, and
 * extends BaseBean. Each nested MessageBean is an item whose id, title, content and creation time
 * can only be read. MessageBean is Serializable so it can be passed in serialized form.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.base.BaseBean;
import java.util.List;

/**
 * 消息中心的一页消息（旧后台）。
 */
public class MessageCenterBean extends BaseBean {
    private List<MessageBean> list;    //消息
    /**
     * False on a new object, so a page that never had the flag set reads as the last page.
     */
    private boolean hasNextPage;    //是否还有下一页

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Declares no serialVersionUID, so the runtime derives one from the class structure. Adding or
     * removing fields changes it, and copies serialized before that change can no longer be read.
     */
    public static class MessageBean implements java.io.Serializable {
        private long id;            //消息id
        private String title;       //标题
        private String content;     //内容
        private String createTime;  //时间

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
