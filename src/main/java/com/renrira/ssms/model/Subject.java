package com.renrira.ssms.model;

import java.io.Serializable;

/**
 * A subject taught in a section; checked marks it as chosen in the subject selector.
 */
public class Subject implements Serializable {
    private int pk;
    private String name;
    private boolean checked;

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return name;
    }
}
