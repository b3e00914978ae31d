/*
 * Holds a single reward_id string, which stays null until setReward_id is called.
 */
package com.melrolor.jgl.bean;

public class AddMomentBean {

    private String reward_id;

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }
}
