/*
 * Turns a SAX parse into a list of ContentVO. startElement clears the text buffer and opens a new
 * item, characters collects text, and endElement stores the trimmed text as name or content or
 * appends the finished item. The result list is created once and never cleared, so a second parse
 * on the same instance appends to the first one's items.
 */
package com.velritia.utils;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads a category file, UTF-8:
 * &lt;list&gt;&lt;item&gt;&lt;name&gt;…&lt;/name&gt;&lt;content&gt;…&lt;/content&gt;&lt;/item&gt;…&lt;/list&gt;
 */
public class XHSAXParser extends DefaultHandler {

	private List<ContentVO> result = new ArrayList<ContentVO>();

	private ContentVO item;

	private StringBuilder text = new StringBuilder();

	/** Parses is and closes it, also when parsing fails. */
	public void parse(InputStream is) throws Exception {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(is, this);
		} finally {
			is.close();
		}
	}

	/** The items in file order. */
	public List<ContentVO> getResult() {
		return result;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Clearing on every start tag leaves only the text read since the latest opening tag. For
		// example, <name> Ahh </name> holds " Ahh ", and trim stores "Ahh".
		text.setLength(0);
		if ("item".equals(qName)) {
			item = new ContentVO();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may split one element's text over several calls, so the pieces are appended, not
		// assigned.
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("name".equals(qName)) {
			item.setName(text.toString().trim());
		} else if ("content".equals(qName)) {
			item.setContent(text.toString().trim());
		} else if ("item".equals(qName)) {
			result.add(item);
		}
	}

}
