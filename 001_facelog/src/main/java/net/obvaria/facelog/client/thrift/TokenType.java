package net.obvaria.facelog.client.thrift;

/**
 * 凭证类型
 * <ul>
 *    <li>DEVICE: 设备凭证</li>
 *    <li>PERSON: 人员凭证</li>
 * </ul>
 */
@SuppressWarnings("all")
public enum TokenType {
  DEVICE(0),

  PERSON(1);

  /**
   * Sent on the wire in place of the ordinal. findByValue maps the same numbers, so existing
   * numbers must not change.
   */
  public final int value;

  private TokenType(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number with no constant; callers must handle that.
   */
  public static TokenType findByValue(int value) {
    switch (value) {
      case 0:
        return DEVICE;
      case 1:
        return PERSON;
      default:
        return null;
    }
  }
}
