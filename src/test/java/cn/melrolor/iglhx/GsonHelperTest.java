package cn.melrolor.iglhx;

import static org.junit.Assert.assertEquals;

import com.melrolor.jgl.bean.FriendChatBean;

import org.junit.Test;

import java.util.List;

public class GsonHelperTest {
    @Test
    public void readsAGenericBeanThroughATypeToken() {
        List<FriendChatBean.DataBeanXX.ListBean.DataBeanX.DataBean<String>> list = new ml().O000000o(
                "[{\"info\":\"hi\"},{\"info\":\"there\"}]",
                new op<List<FriendChatBean.DataBeanXX.ListBean.DataBeanX.DataBean<String>>>() {
                }.getType());
        assertEquals(2, list.size());
        assertEquals("there", list.get(1).info);
    }
}
