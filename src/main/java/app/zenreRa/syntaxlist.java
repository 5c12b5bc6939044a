/*
 * Builds a set of upper-case SQL and PL/SQL keywords and a map from style names to text attribute
 * sets, read from the font preference of the common preferences file. The constructor fills both.
 * getstyle then serves lookups from the map with fallbacks, so callers get a usable style even
 * when the file is absent or unreadable.
 */
package app.zenreRa;

import java.awt.Color;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

// Oracle keywords and the editor's text styles (the "font" preference of the common preferences file)
public class syntaxlist {

	private static final String[] words = {
		"ADD","ALL","ALTER","AND","ANY","AS","ASC","BEGIN","BETWEEN","BODY","BY","CASE","CHAR","CHECK","CLOSE",
		"COLUMN","COMMENT","COMMIT","CONSTANT","CONSTRAINT","CREATE","CURSOR","DATE","DECLARE","DEFAULT","DELETE",
		"DESC","DESCRIBE","DISTINCT","DROP","ELSE","ELSIF","END","EXCEPTION","EXECUTE","EXISTS","EXIT","FETCH","FOR",
		"FOREIGN","FROM","FUNCTION","GRANT","GROUP","HAVING","IF","IN","INDEX","INNER","INSERT","INTERSECT","INTO",
		"IS","JOIN","KEY","LEFT","LIKE","LOOP","MERGE","MINUS","NOT","NULL","NUMBER","OF","ON","OPEN","OR","ORDER",
		"OUT","OUTER","PACKAGE","PRIMARY","PROCEDURE","RAISE","REFERENCES","REPLACE","RETURN","REVOKE","RIGHT",
		"ROLLBACK","ROWNUM","SAVEPOINT","SELECT","SEQUENCE","SET","SYNONYM","TABLE","THEN","TO","TRIGGER","TRUNCATE",
		"TYPE","UNION","UNIQUE","UPDATE","USER","VALUES","VARCHAR2","VIEW","WHEN","WHERE","WHILE","WITH"};

	/**
	 * Only the upper-case spellings are stored, so a lookup must pass the upper-case word to
	 * match.
	 */
	public Set keywords = new HashSet();

	/**
	 * Keyed by each option's n text. A repeated name keeps the option read last.
	 */
	public Map styles = new HashMap();

	public syntaxlist(String baseDir) {
		for (int i = 0; i < words.length; i++) {
			keywords.add(words[i]);
		}
		String storeString;
		if (System.getProperty("os.name").equals("Windows Vista")) {
			storeString = System.getenv("ALLUSERSPROFILE");
		} else {
			storeString = System.getenv("ALLUSERSPROFILE") + "\\Application Data";
		}
		File cmnPrefFile = new File(storeString + "\\Copper Lantern\\common\\cmnpreferences.xml");
		// Without the file, the styles map stays empty and getstyle falls back to its built-in
		// default.
		if (!cmnPrefFile.exists()) {
			return;
		}
		try {
			SAXBuilder builder = new SAXBuilder();
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document = builder.build(cmnPrefFile);
			Iterator preferences = document.getDescendants(new ElementFilter("preference"));
			while (preferences.hasNext()) {
				Element preference = (Element) preferences.next();
				if (!"font".equals(preference.getChildText("type"))) {
					continue;
				}
				Iterator options = preference.getDescendants(new ElementFilter("option"));
				// Each option supplies family f, size s, bold b, italic i, underline u and color
				// c. A missing b, i or u reads as false. A missing or non-numeric s or c throws,
				// and the catch keeps the styles already stored.
				while (options.hasNext()) {
					Element option = (Element) options.next();
					SimpleAttributeSet style = new SimpleAttributeSet();
					StyleConstants.setFontFamily(style, option.getChildText("f"));
					StyleConstants.setFontSize(style, Integer.parseInt(option.getChildText("s")));
					StyleConstants.setBold(style, Boolean.parseBoolean(option.getChildText("b")));
					StyleConstants.setItalic(style, Boolean.parseBoolean(option.getChildText("i")));
					StyleConstants.setUnderline(style, Boolean.parseBoolean(option.getChildText("u")));
					StyleConstants.setForeground(style, new Color(Integer.parseInt(option.getChildText("c"))));
					styles.put(option.getChildText("n"), style);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	// the style of KEYWORD, COMMENT, STRING, NUMBER or DEFAULT text; DEFAULT where a name has no font
	public SimpleAttributeSet getstyle(String name) {
		// Lookup order is the exact name, then DEFAULT, then a fresh Monospaced set. With an empty
		// map, getstyle("KEYWORD") gives Monospaced bold and getstyle("COMMENT") gives Monospaced
		// plain.
		if (styles.containsKey(name)) {
			return (SimpleAttributeSet) styles.get(name);
		}
		if (styles.containsKey("DEFAULT")) {
			return (SimpleAttributeSet) styles.get("DEFAULT");
		}
		// This fallback set is new on each call. A set returned from the map is the stored
		// instance, shared by every caller that asks for that name.
		SimpleAttributeSet style = new SimpleAttributeSet();
		StyleConstants.setFontFamily(style, "Monospaced");
		StyleConstants.setBold(style, name.equals("KEYWORD"));
		return style;
	}
}
