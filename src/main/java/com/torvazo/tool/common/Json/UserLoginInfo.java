/*
 * Serializable login result holding a token, user details and flags, plus three nested lists of
 * per-app entries; Lombok supplies accessors and field-by-field equality for every class.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UserLoginInfo implements Serializable {


  private String token;
  private int level;
  private int power;
  private String  user;
  private String nickname;
  private String addr;
  private boolean update;
  /**
   * Lombok drops the is prefix here, giving isAdmin() and setAdmin().
   */
  private boolean isAdmin;

  /**
   * The capitalised name still yields getToastMain() and setToastMain() from Lombok.
   */
  private List<ToastMainBean> ToastMain;
  private List<DataBean> data;
  private List<UserInfoBean> userInfo;

  /**
   * Lombok's equals calls this on the other object, so both sides must accept each other.
   */
  public boolean canEqual(Object o) {
    return o instanceof UserLoginInfo;
  }

  @Data
  public static class ToastMainBean  implements Serializable {
    private String main;
    private String app;
    private String ToastMain;

    public boolean canEqual(Object o) {
      return o instanceof ToastMainBean;
    }
  }

  @Data
  public static class DataBean  implements Serializable {
    private String app;
    private int code;
    private String key;
    private String value;

    public boolean canEqual(Object o) {
      return o instanceof DataBean;
    }
  }

  @Data
  public static class UserInfoBean  implements Serializable {

    private int exptime;
    private int level;
    private String app;

    public boolean canEqual(Object o) {
      return o instanceof UserInfoBean;
    }
  }
}
