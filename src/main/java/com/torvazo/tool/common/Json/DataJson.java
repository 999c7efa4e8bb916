/*
 * Serializable holder pairing a string with an integer; Lombok generates accessors and equality.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class DataJson implements Serializable {


  private String data;
  private int power;

  public boolean canEqual(Object o) {
    return o instanceof DataJson;
  }
}
