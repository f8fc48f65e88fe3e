/*
 * Immutable event carrying a single int status, stored without validation.
 */
package com.ixrebex.androidapp.event;

/**
 * 协议签署情况事件：0 没有待签协议，1 还有待签协议
 */
public class CheckAgreementEvent {
    private int status;

    public CheckAgreementEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
