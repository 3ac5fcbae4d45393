/*
 * Holds the category list that Gson parses from the "catr" key, kept in a static instance.
 * getInstance creates an empty instance on first use, and setList replaces the shared instance.
 */
package com.collection.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatModel {

	private static CatModel Info = null;
	@SerializedName("catr")
	public ArrayList<Catogry> ctr = new ArrayList<Catogry>();

	public static CatModel getInstance() {
		if (Info == null) {
			Info = new CatModel();
		}
		return Info;
	}

	/**
	 * Assigns the static field rather than changing this object, so obj is what every later
	 * getInstance call returns.
	 */
	public void setList(CatModel obj) {
		Info = obj;
	}

	/**
	 * One category; Id becomes the row key, ctr the name and pri the value stored in PRI.
	 */
	public class Catogry {
		@SerializedName("ctr")
		public String ctr;
		@SerializedName("id")
		public Long Id;
		@SerializedName("pri")
		public Integer pri;
	}

}
