/*
 * Wraps a message string together with one StoreGift. Both are stored and returned by reference,
 * without copying.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class StoreGiftBase implements Serializable {
      private  String message;
      /**
       * Holds the gift settings themselves and stays null until its setter is called.
       */
      private  StoreGift stooreGiftBase;
      
	public String getMessage() {
		return message;
	}
	public StoreGift getStooreGiftBase() {
		return stooreGiftBase;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	public void setStooreGiftBase(StoreGift stooreGiftBase) {
		this.stooreGiftBase = stooreGiftBase;
	}
}
