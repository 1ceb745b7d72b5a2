package com.renrira.ssms.model;

import java.io.Serializable;

/**
 * An item that the server identifies by its pk and that is shown by its name, as in drop-downs.
 */
public class UniqueObject implements Serializable {
    private long pk;
    private String name;

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
