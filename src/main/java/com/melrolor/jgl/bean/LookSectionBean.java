/*
 * A section entry of the look list: a day header (a date the TimeUtils formats) or one person.
 */
package com.melrolor.jgl.bean;

import cn.melrolor.iglhx.SectionEntity;

public class LookSectionBean extends SectionEntity<LookBean.LookInfoBean> {

    public LookSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LookSectionBean(LookBean.LookInfoBean bean) {
        super(bean);
    }
}
