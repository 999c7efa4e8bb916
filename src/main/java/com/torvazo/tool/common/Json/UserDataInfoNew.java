/*
 * Serializable record of one user's flags, names and counters, with two nested lists of per-app
 * entries; Lombok generates accessors, equals, hashCode and toString for each class.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UserDataInfoNew implements Serializable {

  private int power;
  private String guild;
  /**
   * Lombok strips the is prefix from boolean names, so accessors are isQQ() and setQQ().
   */
  private boolean isQQ;
  private String qq;
  private String user;
  private boolean isSvip;
  private boolean isVip;
  private String nickname;
  private int level_all;
  private int level_all_update;
  private int discount;
  private List<InfoBean> info;
  private List<PriceBean> price;

  /**
   * Declared here, so Lombok keeps it instead of generating one; equals checks it against the
   * other object.
   */
  public boolean canEqual(Object o) {
    return o instanceof UserDataInfoNew;
  }

  @Data
  public static class InfoBean implements Serializable {
    private int exptime;
    private int level;

    private String app;

    public boolean canEqual(Object o) {
      return o instanceof InfoBean;
    }
  }

  @Data
  public static class PriceBean implements Serializable {
    private String app;
    private int month;
    private int powerMonth;

    public boolean canEqual(Object o) {
      return o instanceof PriceBean;
    }
  }
}
