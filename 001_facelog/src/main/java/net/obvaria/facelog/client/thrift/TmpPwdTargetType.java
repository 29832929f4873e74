/*
 * Names the four kinds of object a temporary password's target id can refer to, each fixed to the
 * integer used for it on the wire, with findByValue mapping an integer back to its constant.
 */
package net.obvaria.facelog.client.thrift;

/**
 * 临时密码类型
 * <ul>
 *    <li>USER_GROUP_ID: 用户组ID</li>
 *    <li>DEVICE_GROUP_ID: 设备组ID</li>
 *    <li>USER_ID: 用户ID</li>
 *    <li>DEVICE_ID: 设备ID</li>
 * </ul>
 */
@SuppressWarnings("all")
public enum TmpPwdTargetType {
  USER_GROUP_ID(0),

  DEVICE_GROUP_ID(1),

  USER_ID(2),

  DEVICE_ID(3);

  /**
   * Wire number for the constant, which findByValue reverses.
   */
  public final int value;

  private TmpPwdTargetType(int value) {
    this.value = value;
  }

  /**
   * Returns null instead of throwing for any number outside 0 to 3, for example 4 or -1, so each
   * caller must handle null.
   */
  public static TmpPwdTargetType findByValue(int value) {
    switch (value) {
      case 0:
        return USER_GROUP_ID;
      case 1:
        return DEVICE_GROUP_ID;
      case 2:
        return USER_ID;
      case 3:
        return DEVICE_ID;
      default:
        return null;
    }
  }
}
