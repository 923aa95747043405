/*
 * Holds one parsed item, a name and a content string, which XHSAXParser fills through the setters;
 * both stay null until set.
 */
package com.velritia.utils;

/** One item of a category file: its name and its content. */
public class ContentVO {

	private String name;

	private String content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
