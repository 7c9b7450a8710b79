/*
 * Lists goods categories, with each category held in the nested static class as an id, a name and
 * an index picture.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 商品分类（一级分类及其子类）
 */
public class GetTypeBean {
    /**
     * There is a getter but no setter. The getter returns the stored list itself, so changing that
     * list changes this bean.
     */
    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    /**
     * Static nested, so instances need no enclosing GetTypeBean and can be created on their own.
     */
    public static class TypeListBean {
        private int typeId;
        private String typeName;
        private String indexPic;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getIndexPic() {
            return indexPic;
        }

        public void setIndexPic(String indexPic) {
            this.indexPic = indexPic;
        }
    }
}
