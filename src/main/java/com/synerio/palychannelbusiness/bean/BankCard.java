/*
 * Holds one bank card record as a plain serializable bean. It covers the card and its bank, the
 * holder's name and phone, the owning organisation, a status with its name and style, who created
 * or changed it, and a delete flag. Each of the twenty fields has a getter and a setter that read
 * or write it directly, without validation. Ids, type codes and flags are primitive ints that read
 * 0 when unset, and every time and text value is a String kept as supplied.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class BankCard implements Serializable {

  /** 银行卡ID */
  private int BankCardId;
  /** 银行卡Guid */
  private String BankCardGuid;
  /** 银行Guid */
  private String BankGuid;
  /** 银行标识id */
  private int BankId;
  /** 银行名称备注 */
  private String BankText;
  /** 银行账号 */
  private String BankCardNumber;
  /** 手机*/
  private String Phone;
  /** 真名*/
  private String TRealName;
  /** 组织ID*/
  private int OrgId;
  /** 运营商guid */
  private String OrgGuid;
  /** 组织类型标识 */
  private int IsOrg;
  /** 银行卡类型id */
  private int CardType;
  /** 状态id */
  private int Status;
  /** 状态备注 */
  private String StatusName;
  /** 状态Style */
  private String StatusClass;
  /** 添加人 */
  private int Create_UserId;
  /** 添加时间 */
  private String Create_Time;
  /** 修改人 */
  private int Modify_UserId;
  /** 修改时间 */
  private String Modify_Time;
  /** 是否删除 */
  private int DelFlag;

  public String getBankCardGuid() {
    return BankCardGuid;
  }

  public void setBankCardGuid(String bankCardGuid) {
    BankCardGuid = bankCardGuid;
  }

  public int getBankCardId() {
    return BankCardId;
  }

  public void setBankCardId(int bankCardId) {
    BankCardId = bankCardId;
  }

  /**
   * The card number is a String, so leading zeros and digits beyond the range of a long are kept
   * exactly as given.
   */
  public String getBankCardNumber() {
    return BankCardNumber;
  }

  public void setBankCardNumber(String bankCardNumber) {
    BankCardNumber = bankCardNumber;
  }

  public String getBankGuid() {
    return BankGuid;
  }

  public void setBankGuid(String bankGuid) {
    BankGuid = bankGuid;
  }

  /**
   * BankId and BankGuid are stored independently; no code here checks that they name the same
   * bank, or that BankText matches either.
   */
  public int getBankId() {
    return BankId;
  }

  public void setBankId(int bankId) {
    BankId = bankId;
  }

  public String getBankText() {
    return BankText;
  }

  public void setBankText(String bankText) {
    BankText = bankText;
  }

  public int getCardType() {
    return CardType;
  }

  public void setCardType(int cardType) {
    CardType = cardType;
  }

  public String getCreate_Time() {
    return Create_Time;
  }

  public void setCreate_Time(String create_Time) {
    Create_Time = create_Time;
  }

  public int getCreate_UserId() {
    return Create_UserId;
  }

  public void setCreate_UserId(int create_UserId) {
    Create_UserId = create_UserId;
  }

  public int getDelFlag() {
    return DelFlag;
  }

  public void setDelFlag(int delFlag) {
    DelFlag = delFlag;
  }

  /**
   * IsOrg is an int, not a boolean, and the bean accepts any value for it.
   */
  public int getIsOrg() {
    return IsOrg;
  }

  public void setIsOrg(int isOrg) {
    IsOrg = isOrg;
  }

  public String getModify_Time() {
    return Modify_Time;
  }

  public void setModify_Time(String modify_Time) {
    Modify_Time = modify_Time;
  }

  public int getModify_UserId() {
    return Modify_UserId;
  }

  public void setModify_UserId(int modify_UserId) {
    Modify_UserId = modify_UserId;
  }

  public String getOrgGuid() {
    return OrgGuid;
  }

  public void setOrgGuid(String orgGuid) {
    OrgGuid = orgGuid;
  }

  public int getOrgId() {
    return OrgId;
  }

  public void setOrgId(int orgId) {
    OrgId = orgId;
  }

  public String getPhone() {
    return Phone;
  }

  public void setPhone(String phone) {
    Phone = phone;
  }

  /**
   * Status, StatusName and StatusClass are set separately, so changing the code does not update
   * the name or the style.
   */
  public int getStatus() {
    return Status;
  }

  public void setStatus(int status) {
    Status = status;
  }

  public String getStatusClass() {
    return StatusClass;
  }

  public void setStatusClass(String statusClass) {
    StatusClass = statusClass;
  }

  public String getStatusName() {
    return StatusName;
  }

  public void setStatusName(String statusName) {
    StatusName = statusName;
  }

  public String getTRealName() {
    return TRealName;
  }

  /**
   * The parameter has the same name as the field, so this. is required; without it the parameter
   * would be assigned to itself and the field left unchanged.
   */
  public void setTRealName(String TRealName) {
    this.TRealName = TRealName;
  }
}
