/*
 * Holds the message list parsed by Gson under the "sms" key, kept in a static instance that
 * getInstance creates on first use and setList swaps out.
 */
package com.collection.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SMSModel {

	private static SMSModel Info = null;
	@SerializedName("sms")
	public ArrayList<SMS> ctr = new ArrayList<SMSModel.SMS>();

	public static SMSModel getInstance() {
		if (Info == null) {
			Info = new SMSModel();
		}
		return Info;
	}

	/**
	 * Replaces the shared instance, so later getInstance calls return obj instead of this object.
	 */
	public void setList(SMSModel obj) {
		Info = obj;
	}

	/**
	 * One message; Id becomes the SMS row key and cat names its category.
	 */
	public class SMS {
		@SerializedName("cat")
		public String cat;
		@SerializedName("time")
		public String time;
		@SerializedName("message")
		public String message;
		@SerializedName("id")
		public Long Id;

	}
}
