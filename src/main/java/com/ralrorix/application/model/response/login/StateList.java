package com.ralrorix.application.model.response.login;

/**
 * toString returns only name, so a spinner shows the name; the "State *" placeholder is one
 * with only a name.
 */
public class StateList {

    private String state_id;
    private String name;

    public String toString() {
        return name;
    }

    public String getStateId() {
        return state_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
