/*
 * A reply whose data is a page of items: {"code":..,"msg":..,"data":{"list":[...]}}.
 */
package com.norbevia.majiabao.common.base;

import java.util.List;

public class BaseListBean<T> extends BaseBean<BaseListBean.Page<T>> {
    public static class Page<T> {
        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
