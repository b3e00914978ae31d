/*
 * VIP packages of the second kind: the packages of VIPPackageBean, each with its own privileges.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class VIPPackageV2Bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends VIPPackageBean.ListBean {
        private List<VipPrivilegesBean> vip_privileges;

        public List<VipPrivilegesBean> getVip_privileges() {
            return vip_privileges;
        }

        public static class VipPrivilegesBean extends VIPPackageBean.VipPrivilegesBean {
        }
    }
}
