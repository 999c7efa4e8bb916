/*
 * Serializable Lombok bean holding order_no, amount and alipays, all as strings.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class AlipayJson implements Serializable {
    private String order_no;
    private String amount;
    private String alipays;
}
