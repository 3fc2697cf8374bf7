/*
 * Logout reply carrying a success flag and a server message, both read-only.
 */
package com.talbefen.zcvgkole.entity;

/** Logout reply. */
public class CashBusLogOutEntity {
    private boolean status;
    private String message;

    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
}
