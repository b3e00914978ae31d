/*
 * VIP packages of the second kind and their privileges, as those of VIPPackageBean.
 */
package com.melrolor.jgl.bean;

public class VIPPackageV2Bean {
    public static class ListBean extends VIPPackageBean.ListBean {
        public static class VipPrivilegesBean extends VIPPackageBean.VipPrivilegesBean {
        }
    }
}
