/*
 * Reads, edits and writes a small XML file whose name is resolved against the location this class
 * was loaded from. The file has a "tnsnames" root with a "path" child and entries identified by
 * "id" children. builddoc parses the file into the shared document field and stores the resolved
 * URL in location. add, delete and query each call it first, then use document and root. add and
 * delete then write the whole document back, pretty-printed, to a file path derived from location.
 */
package v_10_2_0_3_0.xml;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.CodeSource;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import lombok.SneakyThrows;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class tnsnamesProcessing {
	   public Vector contents;
	   private Document document;
	   private  SAXBuilder builder;
	   private  JDOMFactory factory;
	   private Element root;
	   private String location;
	   private String result;
	   private URL url;
	   private CodeSource codeSource;
	   
	   @SneakyThrows
	   public void add(String file, String path) throws JDOMException, IOException {
		   Element e;
		   builddoc(file);
		   // document is still null only when no parse has succeeded yet, so a fresh document is
		   // built with a single path element.
		   if (document==null){
			   document = new Document();
			   root = new Element("tnsnames");
			   document.setRootElement(root);
			   e = new Element("path");
			   e.setText(path);
			   root.addContent(e);
		   }else{
		   root=document.getRootElement();
		   // For an existing file, the root is expected to have a path child, and only the first
		   // one is updated.
		   root.getChild("path").setText(path);
		   }
		   
		   // jdom Xml processing
		   XMLOutputter outputter = new XMLOutputter();
		   outputter.setFormat(Format.getPrettyFormat());
		   // For example, on Windows "file:/C:/My%20Apps/t.xml" becomes "C:/My%20Apps/t.xml", then
		   // "C:/My Apps/t.xml"; elsewhere "file:/opt/t.xml" becomes "/opt/t.xml".
		   String filelocation;
		   // on Windows the "file:/" prefix of the URL is stripped
		   if (System.getProperty("os.name").startsWith("Windows"))
			     filelocation = location.substring(6);
		   else
			     filelocation = location.substring(5);
		   String newlocation = filelocation.replaceAll("%20", " ");
		   outputter.output(document, new FileWriter(new File(newlocation)));
	   }

	   @SneakyThrows
	   public void delete(String file, String id){
		   Element e = new Element("temp");
		   builddoc(file);
		   root=document.getRootElement();
		   // The last id element whose text matches wins, and its parent is removed from root.
		   // With no match, the unattached "temp" placeholder is passed, which leaves root
		   // unchanged.
		   Iterator iterator = document.getDescendants(new ElementFilter("id"));
		   while (iterator.hasNext()) {
			   Element temp = (Element)iterator.next();
		   if (temp.getValue().equals(id)){
			   e = (Element)temp.getParent();
		   }
		   }   
		   root.removeContent(e);
		   XMLOutputter outputter = new XMLOutputter();
		   outputter.setFormat(Format.getPrettyFormat());
		   String filelocation;
		   // on Windows the "file:/" prefix of the URL is stripped
		   if (System.getProperty("os.name").startsWith("Windows"))
			     filelocation = location.substring(6);
		   else
			     filelocation = location.substring(5);
		   String newlocation = filelocation.replaceAll("%20", " ");
		   outputter.output(document, new FileWriter(new File(newlocation)));
	   }

	   public String query(String file) throws JDOMException, IOException {
		   // Returns "" when no document has been parsed.
		   result="";
		   builddoc(file);
		   if (document != null){
		   root=document.getRootElement();
	   	   Element path = root.getChild("path");
	   	   result = path.getValue();
		   }
		   return result;
	   }
	   
	   public void querydetails(String file, String id){
		   if (document!=null){   
			   Element pilot;
		   Iterator iterator;
		   iterator=document.getDescendants(new ElementFilter("instance"));
		   while (iterator.hasNext()) {
			   pilot = (Element)iterator.next();
			   Element temp = pilot.getChild("id");
			   id.equals(temp.getValue());
		   }   
	  }
	   }

	   public void builddoc(String file){
		   builder = new SAXBuilder();
		   factory = new DefaultJDOMFactory();
		   builder.setFactory(factory);
		   // External entities are not expanded while parsing.
		   builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		   builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		   codeSource = getClass().getProtectionDomain().getCodeSource();
		   if (codeSource!=null) {
			     try{
			         // The file name is resolved relative to the jar or classes directory.
			         url = new URL(codeSource.getLocation(), file);
			      } 
			     catch (MalformedURLException ex) {
				      JOptionPane.showMessageDialog(new JFrame(), 
				                                  "URL is malformed: " + ex.getMessage()); 
				   }
			     location = url.toExternalForm();
	    	  }
	    	   // Parse failures are ignored, so document keeps its previous value.
	    	   try{
	    	   document = (Document)builder.build(location);
	    	   }
	    	   catch(Exception e){
	    	   }
	       }
	   }
