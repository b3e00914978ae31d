/*
 * A section entry of the invited-friends list: a header "label,total" or one invited friend.
 */
package com.melrolor.jgl.bean;

import cn.melrolor.iglhx.SectionEntity;

public class ShareItemSectionBean extends SectionEntity<ShareitemBean> {

    public ShareItemSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShareItemSectionBean(ShareitemBean bean) {
        super(bean);
    }
}
