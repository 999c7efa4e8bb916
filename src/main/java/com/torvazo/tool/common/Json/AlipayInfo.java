/*
 * Lombok data holder for an order number, an integer amount and an alipays string.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class AlipayInfo implements Serializable
{
    private String order_no;
    private int amount;
    private String alipays;
}
