package com.talbefen.zcvgkole.entity;

/** BVN match reply; no member is read. */
public class CashBusBVNMatchEntity {
}
