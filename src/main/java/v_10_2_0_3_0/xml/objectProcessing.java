/*
 * Loads an XML resource named after a combo-box selection into a JDOM document and walks its
 * action or monitor elements to return tab lists, column definitions, action names, monitor types
 * and SQL text. Each public reader except func1, getquery and getquerylist first calls a builddoc
 * overload, which replaces tabs and document. The readers then load the many element fields for
 * the current node, and func1, getquery and getquerylist read those fields, so they give correct
 * output only right after those fields are set for the tab being processed. Owner, object name and
 * object type are stored only by querydetails, and the query builders splice them into SQL through
 * literal and identifier. Results are nested Vectors or ArrayLists whose entries are read by
 * position.
 */
package v_10_2_0_3_0.xml;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

public class objectProcessing {

	/**
	 * Result of the latest querydetails call, replaced with a new Vector at the start of each
	 * call.
	 */
	public Vector v2 = new Vector();

	/**
	 * Replaced by every builddoc call; query appends one five-string row per matching tab.
	 */
	private Vector tabs;
	/**
	 * query is built by func1 and monitorevent; comboSelection is the base name of the XML
	 * resource; objecttype and action come from querydetails; filtertype holds the current
	 * filter's type in list.
	 */
	public String query, comboSelection, objecttype, action, filtertype;
	/**
	 * SQL pieces written by getquery and getquerylist, which reset each to an empty string before
	 * building.
	 */
	public String select, distinct, from, where, orderby;
	/**
	 * columndetails holds one columnoption Vector per c element, each laid out as [alias, type,
	 * options]. alias is only reassigned when a column has an a child, so a column without one
	 * reuses the alias Vector last assigned.
	 */
	public Vector alias, options, columndetails, columnoption, type;
	private Document document;
	private SAXBuilder builder;
	private JDOMFactory factory;
	/**
	 * Cursor fields for the XML walk; the readers assign them and func1, getquery and getquerylist
	 * read them, so a call order mistake mixes elements from different tabs.
	 */
	private Element pendingElement, transposeElement, formatElement, stripElement, whereElement,
			predicateElement, valueElement, columnElement, nameElement, aliasElement, optionsElement, optionElement,
			columnTypeElement, sortElement, styleElement, placeholderElement, dataTypeElement, tabElement, tabNumberElement, actionElement,
			actionTypeElement, filterTypeElement, selectElement, tableElement, tabNameElement, conditionElement,
			spareElement, spareElementTwo, spareElementThree, distinctElement, tipElement;
	/**
	 * Set only in querydetails and reused by later list or monitorevent calls through getquery and
	 * getquerylist.
	 */
	private String owner, objectName;
	private InputStream inputStream;
	/**
	 * Reassigned by list, actions, monitoring and monitorevent; list and monitorevent return this
	 * same object.
	 */
	private ArrayList results = new ArrayList();
	/**
	 * Filled by getquerylist with one [alias or "", z value or ""] entry per select column.
	 */
	private ArrayList columnList;
	private ArrayList row, columnEntry;

	/*
	 * Returns a Vector containing a list of tabbed panes names for the
	 * selection in a JComboBox
	 */
	public Vector query(String information, String combo) throws JDOMException, IOException {

		// Spaces become underscores to form the resource name, so "TABLE PARTITION" loads
		// TABLE_PARTITION.xml.
		comboSelection = combo.replaceAll(" ", "_");

		// builddoc also replaces tabs, so the returned Vector holds only this call's rows.
		builddoc();

		// A failed parse leaves document null, and the method then returns the empty tabs Vector.
		if (document != null) {
			try {
				// get a list of descendants that are action elements from the
				// document
				Iterator iter = document.getDescendants(new ElementFilter(
						"action"));
				// iterate through the action elements with the while loop
				while (iter.hasNext()) {
					// get current action element
					Element actionElement = (Element) iter.next();
					// get action type
					Element actionTypeElement = actionElement.getChild("type");
					// test the type of action matches the action string passed
					// in as information
					if (actionTypeElement.getValue().equals(information)) {
						// if it does, read in the tab details
						Iterator tabIter = actionElement.getDescendants(new ElementFilter(
								"tab"));
						// loop - get tab details from the xml file
						while (tabIter.hasNext()) {
							Element tabElement = (Element) tabIter.next();
							Element tabNumberElement = tabElement
									.getChild("tabnumber");
							Element tabNameElement = tabElement
									.getChild("tabname");
							Element formatElement = tabElement
									.getChild("format");
							Element jbaddElement = tabElement.getChild("jbadd");
							Element jbdropElement = tabElement
									.getChild("jbdrop");
							// Row layout is [tabnumber, tabname, format, jbadd, jbdrop]; a tab
							// lacking one of these children throws, and the catch below keeps the
							// rows already added.
							Vector temp = new Vector();
							temp.add(tabNumberElement.getValue());
							temp.add(tabNameElement.getValue());
							temp.add(formatElement.getValue());
							temp.add(jbaddElement.getValue());
							temp.add(jbdropElement.getValue());

							tabs.add(temp);

						}
					}
				}
			} catch (Exception e) {
				// Any failure in the walk only shows a dialog, and the rows collected so far are
				// still returned.
				JFrame user = new JFrame();
				JOptionPane.showMessageDialog(user,
						"Error reading xml file");
			}
		}
		// The caller gets the field object itself; the next builddoc assigns a new Vector rather
		// than clearing this one.
		return tabs;
	}

	/**
	 * Builds a fresh SAXBuilder per call and parses comboSelection plus ".xml". A JDOMException
	 * shows a dialog, while an IOException is swallowed; in both cases document stays null.
	 */
	public void builddoc() {
		tabs = new Vector();
		builder = new SAXBuilder();
		// Create a factory to attach to the builder
		factory = new DefaultJDOMFactory();
		// Attach the factory to the SAXBuilder
		builder.setFactory(factory);

		// A relative resource name resolves against this class's package, so the XML files sit
		// beside the class.
		inputStream = this.getClass().getResourceAsStream(
				comboSelection + ".xml");
		// Cleared before parsing so a failed build cannot leave the previous selection's document
		// in place.
		document = null;
		try {
			// Build the document with SAX and the factory
			document = builder.build(inputStream);

		} catch (JDOMException e) {
			JFrame user = new JFrame();
			JOptionPane.showMessageDialog(user, "JDOM Error\n" + e.getMessage());
		} catch (IOException e) {

		}
	}
	
	/**
	 * Same as builddoc() except that the connection's database major version can pick a different
	 * file: with version 9 and comboSelection "TABLE" it loads TABLE9.xml, while a null connection
	 * or any other version or selection loads comboSelection.xml.
	 */
	public void builddoc(Connection conn) {
		tabs = new Vector();
		builder = new SAXBuilder();
		// Create a factory to attach to the builder
		factory = new DefaultJDOMFactory();
		// Attach the factory to the SAXBuilder
		builder.setFactory(factory);
		String file = comboSelection;
		try {
			if (conn != null) {
				// version 9 databases use their own TABLE and INDEX files
				if (conn.getMetaData().getDatabaseMajorVersion() == 9
						&& (comboSelection.equals("TABLE") || comboSelection.equals("INDEX"))) {
					file = comboSelection + "9";
				}
			}
		} catch (SQLException e1) {
			// A metadata failure shows a dialog, but loading continues with the unsuffixed file
			// name.
			JFrame user = new JFrame();
			JOptionPane.showMessageDialog(user,
					"Database Connection Error\n" + e1.getMessage());
		}

		inputStream = this.getClass().getResourceAsStream(
				file + ".xml");
		document = null;
		try {
			// Build the document with SAX and the factory
			document = builder.build(inputStream);

		} catch (JDOMException e) {
			JFrame user = new JFrame();
			JOptionPane.showMessageDialog(user, "JDOM Error\n" + e.getMessage());
		} catch (IOException e) {

		}
	}	

	/*
	 * Returns a Vector containing query details for a tabbed pane based on the
	 * item in a JComboBox and the text in another
	 */
	public Vector querydetails(String info, String combo, String tab,
			String info1, String info2, String info3) throws JDOMException, IOException {

		// v2, transposeElement and query are reset so that values from an earlier call cannot
		// carry over; with no matching tab, query stays null in the result.
		v2 = new Vector();
		transposeElement = null;
		action = info;
		query = null;

		// Stored in fields because func1, getquery and getquerylist read them when a table or
		// condition is userdefined.
		owner = info1;
		objectName = info2;
		objecttype = info3;

		comboSelection = combo.replaceAll(" ", "_");

		builddoc();

		if (document != null) {

			try {
				// get a list of descendants that are action elements from the
				// document
				Iterator iter = document.getDescendants(new ElementFilter(
						"action"));
				// iterate through the action elements with the while loop
				while (iter.hasNext()) {
					// get current action element
					actionElement = (Element) iter.next();
					// get action type
					actionTypeElement = actionElement.getChild("type");
					// test the type of action matches the action string passed
					// in as information
					if (actionTypeElement.getValue().equals(action)) {
						// get details of this element
						Iterator tabIter = actionElement.getDescendants(new ElementFilter(
								"tab"));
						// Loops through the tabs of the action element and
						// builds the sql for the tab whose number matches
						while (tabIter.hasNext()) {
							// get current tab element
							tabElement = (Element) tabIter.next();
							// get the tab number that matches the tab passed in
							// as tab
							tabNumberElement = tabElement
									.getChild("tabnumber");
							// Only the tab whose tabnumber text equals the tab argument is turned
							// into SQL; if several tabs match, the last one processed sets query.
							String tabnumber = tabNumberElement.getValue();
							if (tabnumber.equals(tab)) {
								// Sql Statement to build queries - this becomes
								// part of the vector details
								tabNameElement = tabElement.getChild("tabname");
								selectElement = tabElement.getChild("select");
								tableElement = tabElement.getChild("table");
								conditionElement = tabElement
										.getChild("condition");
								sortElement = tabElement.getChild("sort");

								formatElement = tabElement.getChild("format");
								transposeElement = tabElement
										.getChild("transpose");
								stripElement = tabElement.getChild("strip");

								// getChild gives null when the child is absent, and the code
								// treats an index of -1 as absent, so tabs without a select child
								// produce no SQL.
								if (tabElement.indexOf(selectElement) != -1) {
									func1();
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Errors during the walk are reported in a dialog, after which the result Vector
				// is still assembled below.
				JFrame user = new JFrame();
				JOptionPane.showMessageDialog(user,
						"Error reading xml detail file");
			}
		}
		// Result layout is [query, transpose, format, strip, columndetails], read by position.
		v2.add(query);
		v2.add(transposeElement.getValue());
		v2.add(formatElement.getValue());
		v2.add(stripElement.getValue());
		v2.add(columndetails);

		return v2;
	}

	/**
	 * Builds query and columndetails from the current tab's element fields. For action CREATE
	 * every column becomes null with its alias against user_tables WHERE 1 = 2, giving an empty
	 * result set whose column labels are the aliases; aliases "NAME" and "SIZE" give SELECT null
	 * "NAME",null "SIZE" FROM user_tables  WHERE 1 = 2 . Other actions select the n expressions
	 * and add FROM, WHERE and ORDER BY from the table, condition and sort elements.
	 */
	public void func1() {

		if (action.equals("CREATE")) {

			query = "SELECT ";
			columndetails = new Vector();
			Iterator iter = selectElement
					.getDescendants(new ElementFilter("c"));
			while (iter.hasNext()) {
				columnoption = new Vector();
				columnElement = (Element) iter.next();
				query = query + "null";

				aliasElement = columnElement.getChild("a");
				// In CREATE mode an alias is required; without it a dialog is shown and the method
				// returns with query only partly built.
				if (columnElement.indexOf(aliasElement) != -1) {
					alias = new Vector();
					alias.add(aliasElement.getValue());
					query = query + " " + "\"" + aliasElement.getValue() + "\"";
				} else {
					JFrame user = new JFrame();
					JOptionPane.showMessageDialog(user,
							"Error processing xml file \n"
									+ "missing or invalid alias");
					return;
				}

				columnTypeElement = columnElement.getChild("t");
				type = new Vector();
				if (columnElement.indexOf(columnTypeElement) != -1) {
					type.add(columnTypeElement.getValue());
				}

				optionsElement = columnElement.getChild("o");
				int test = columnElement.indexOf(optionsElement);
				options = new Vector();
				if (test != -1) {
					Iterator optionsIterator = optionsElement
							.getDescendants(new ElementFilter("v"));
					while (optionsIterator.hasNext()) {
						optionElement = (Element) optionsIterator.next();
						options.add(optionElement.getValue());
					}
				}
				columnoption.add(alias);
				columnoption.add(type);
				columnoption.add(options);
				columndetails.add(columnoption);

				// Commas go only between columns, so the list has no trailing comma.
				if (iter.hasNext()) {
					query = query + ",";
				}
			}
			query = query + " FROM user_tables ";
			query = query + " WHERE 1 = 2 ";

		} else {
			query = "SELECT ";
			columndetails = new Vector();
			Iterator iter = selectElement
					.getDescendants(new ElementFilter("c"));
			while (iter.hasNext()) {
				columnoption = new Vector();
				columnElement = (Element) iter.next();

				// A column without an n child selects null, which still gives the column a place
				// in the result set.
				nameElement = columnElement.getChild("n");
				if (columnElement.indexOf(nameElement) != -1) {
					query = query + nameElement.getValue();
				} else {
					query = query + "null";
				}

				aliasElement = columnElement.getChild("a");
				if (columnElement.indexOf(aliasElement) != -1) {
					alias = new Vector();
					alias.add(aliasElement.getValue());
					query = query + " " + "\"" + aliasElement.getValue() + "\"";
				}

				columnTypeElement = columnElement.getChild("t");
				type = new Vector();
				if (columnElement.indexOf(columnTypeElement) != -1) {
					type.add(columnTypeElement.getValue());
				}

				optionsElement = columnElement.getChild("o");
				int test = columnElement.indexOf(optionsElement);
				options = new Vector();
				if (test != -1) {
					Iterator optionsIterator = optionsElement
							.getDescendants(new ElementFilter("v"));
					while (optionsIterator.hasNext()) {
						optionElement = (Element) optionsIterator.next();
						options.add(optionElement.getValue());
					}
				}

				columnoption.add(alias);
				columnoption.add(type);
				columnoption.add(options);
				columndetails.add(columnoption);

				if (iter.hasNext()) {
					query = query + ",";
				}
			}
			// A table value of userdefined selects from the quoted owner and object name; any
			// other value is inserted as written; a missing table child falls back to user_tables.
			if (tabElement.indexOf(tableElement) != -1) {
				if (tableElement.getValue().equals("userdefined")) {
					if (comboSelection.equals("TABLE_PARTITION")) {
						// For TABLE_PARTITION the object type holds the partition name, so owner
						// SCOTT, object EMP and type P1 give from "SCOTT"."EMP" PARTITION ("P1").
						query = query + " from " + identifier(owner) + "." + identifier(objectName) + " PARTITION (" + identifier(objecttype) + ")";
					} else {
						query = query + " from " + identifier(owner) + "." + identifier(objectName);
					}
				} else {
					query = query + " from " + tableElement.getValue();
				}
			} else {
				query = query + " FROM user_tables ";
			}
			if (tabElement.indexOf(conditionElement) != -1) {
				iter = conditionElement.getDescendants(new ElementFilter(
						"where"));
				if (iter.hasNext()) {
					query = query + " WHERE ";
					while (iter.hasNext()) {
						whereElement = (Element) iter.next();
						predicateElement = whereElement.getChild("predicate");
						valueElement = whereElement.getChild("value");
						// The value text picks the right-hand side: owner, object and type become
						// quoted, escaped literals, userdefined appends the predicate text as a
						// complete condition, and any other value appends nothing for this entry.
						if (valueElement.getValue().equals("owner")) {
							query = query + predicateElement.getValue()
									+ " = " + "\'" + literal(owner) + "\'";
						} else if (valueElement.getValue().equals("object")) {

							query = query + predicateElement.getValue()
									+ " = " + "\'" + literal(objectName) + "\'";
						} else if (valueElement.getValue().equals("type")) {
							query = query + predicateElement.getValue()
									+ " = " + "\'" + literal(objecttype) + "\'";
						} else if (valueElement.getValue().equals("userdefined")) {
							query = query + predicateElement.getValue();
						} 
						// Entries are joined with AND, so two where elements give for example
						// owner = 'X' AND object_name = 'Y'.
						if (iter.hasNext()) {
							query = query + " AND ";
						}
					}
				} else if (!tableElement.getValue().equals("userdefined")) {
					query = query + " WHERE 1 = 2 ";
				}
			}

			// Each sort c element contributes its n text and an optional ad suffix, so n=1 with
			// ad=DESC followed by n=2 gives ORDER BY 1 DESC,2.
			if (tabElement.indexOf(sortElement) != -1) {
				query = query + " ORDER BY ";
				iter = sortElement.getDescendants(new ElementFilter("c"));
				while (iter.hasNext()) {
					columnoption = new Vector();
					columnElement = (Element) iter.next();
					nameElement = columnElement.getChild("n");
					aliasElement = columnElement.getChild("ad");
					if (columnElement.indexOf(aliasElement) != -1) {
						query = query + nameElement.getValue() + " "
								+ aliasElement.getValue();
					} else {
						query = query + nameElement.getValue();
					}
					if (iter.hasNext()) {
						query = query + ",";
					}
				}
			}
		}
	}

	/*
	 * Returns a ArrayList containing a list of tabbed panes or jbutton details
	 * names for the selection in a JComboBox
	 */
	public ArrayList action(String information, String combo) throws JDOMException, IOException {
		// Returns one Vector per c element under the matching action, laid out as [name, type,
		// style], with the options Vector appended only when the type is JComboBox. Missing n, t
		// or s children throw, and this method has no catch of its own.
		ArrayList result = new ArrayList();

		comboSelection = combo.replaceAll(" ", "_");

		builddoc();

		if (document != null) {
			// get a list of descendants that are action elements from the
			// document
			Iterator iter = document.getDescendants(new ElementFilter("action"));
			// iterate through the action elements with the while loop
			while (iter.hasNext()) {
				// get current action element
				actionElement = (Element) iter.next();
				// get action type
				actionTypeElement = actionElement.getChild("type");
				// test the type of action matches the action string passed
				// in as information
				if (actionTypeElement.getValue().equals(information)) {
					// if it does, read in the column details
					Iterator columnIter = actionElement
							.getDescendants(new ElementFilter("c"));
					// loop - get column details from the xml file
					while (columnIter.hasNext()) {
						columnElement = (Element) columnIter.next();

						nameElement = columnElement.getChild("n");

						columnTypeElement = columnElement.getChild("t");
						
						styleElement = columnElement.getChild("s");
						
						
						// Only combo-box columns read their o element; the v descendants give the
						// choices in document order.
						if (columnTypeElement.getValue().equals("JComboBox")) {
							optionsElement = columnElement.getChild("o");
							if (columnElement.indexOf(optionsElement) != -1) {
								int test = columnElement
										.indexOf(optionsElement);
								options = new Vector();
								if (test != -1) {
									Iterator optionsIterator = optionsElement
											.getDescendants(new ElementFilter(
													"v"));
									while (optionsIterator.hasNext()) {
										optionElement = (Element) optionsIterator
												.next();
										options.add(optionElement.getValue());
									}
								}
							}
						}

						Vector temp = new Vector();
						temp.add(nameElement.getValue());
						temp.add(columnTypeElement.getValue());
						temp.add(styleElement.getValue());
						if (columnTypeElement.getValue().equals("JComboBox")) {
							temp.add(options);
						}
						result.add(temp);

					}
				}
			}
		}

		return result;
	}

	/*
	 * Returns a ArrayList containing the summary list queries and the filter
	 * list queries for an object type
	 */
	public ArrayList list(String info, Connection kon) {
		// Returns [summaryList, filterList]. Each summary entry is [select, distinct, from, where,
		// orderby, columnList]; each filter entry has filtertype in front. When the LIST action
		// has no query or no filter elements, a fixed entry over all_objects is used instead.
		results = new ArrayList();
		ArrayList summaryList = new ArrayList();
		ArrayList filterList = new ArrayList();
		ArrayList queryList = null;
		comboSelection = info.replaceAll(" ", "_");

		// The connection lets builddoc pick a version-specific file for TABLE and INDEX.
		builddoc(kon);


		if (document != null) {
			// get a list of descendants that are action elements from the
			// document
			Iterator iter = document.getDescendants(new ElementFilter("action"));
			// iterate through the action elements with the while loop
			while (iter.hasNext()) {
				// get current action element
				actionElement = (Element) iter.next();
				// get action type
				actionTypeElement = actionElement.getChild("type");
				// test the type of action matches LIST
				if (actionTypeElement.getValue().equals("LIST")) {
					// See if a query in the xml for this object type otherwise
					// use the default

					Iterator queryIter = actionElement.getDescendants(new ElementFilter(
							"query"));
					// Each query element yields one summary entry; the element fields set just
					// above are what getquerylist reads, so they must be assigned before the call.
					if (queryIter.hasNext()) {
						while (queryIter.hasNext()) {
							tabElement = (Element) queryIter.next();
							selectElement = tabElement.getChild("select");
							distinctElement = tabElement.getChild("distinct");
							tableElement = tabElement.getChild("table");
							conditionElement = tabElement
									.getChild("condition");
							sortElement = tabElement.getChild("sort");
							getquerylist();
							queryList = new ArrayList();
							queryList.add(select);
							queryList.add(distinct);
							queryList.add(from);
							queryList.add(where);
							queryList.add(orderby);
							queryList.add(columnList);

							summaryList.add(queryList);

						}
					} else {
						// use default summary list entry
						queryList = new ArrayList();
						// Default summary: owner and object name from all_objects, sorted by both
						// columns, with columns given as heading and number pairs.
						queryList.add("owner,object_name");
						queryList.add("");
						queryList.add("all_objects");
						// info keeps its spaces here and is escaped by literal, so "DATABASE LINK"
						// gives object_type =  'DATABASE LINK'; names starting with BIN$ are
						// excluded.
						queryList.add("object_type =  '" + literal(info)
								+ "' AND OBJECT_NAME NOT LIKE 'BIN$%'");
						queryList.add("1,2");
						ArrayList columns = new ArrayList();
						ArrayList temp = new ArrayList();
						ArrayList temp1 = new ArrayList();
						temp.add("OWNER");
						temp.add("100");
						temp1.add("OBJECT NAME");
						temp1.add("200");
						columns.add(temp);
						columns.add(temp1);
						queryList.add(columns);
						summaryList.add(queryList);
					}
					Iterator filterIter = actionElement.getDescendants(new ElementFilter(
							"filter"));
					if (filterIter.hasNext()) {
						while (filterIter.hasNext()) {
							// Filter elements reuse tabElement and the other cursor fields,
							// overwriting what the query loop left in them.
							tabElement = (Element) filterIter.next();
							filterTypeElement = tabElement
									.getChild("filtertype");
							filtertype = filterTypeElement.getValue();
							selectElement = tabElement.getChild("select");
							distinctElement = tabElement.getChild("distinct");
							tableElement = tabElement.getChild("table");
							conditionElement = tabElement
									.getChild("condition");
							sortElement = tabElement.getChild("sort");
							getquerylist();
							queryList = new ArrayList();
							queryList.add(filtertype);
							queryList.add(select);
							queryList.add(distinct);
							queryList.add(from);
							queryList.add(where);
							queryList.add(orderby);
							queryList.add(columnList);

							filterList.add(queryList);

						}
					} else {
						// use default filter list entry
						queryList = new ArrayList();
						// Default filter: type OWNER, distinct owners of this object type, sorted
						// by the first column.
						queryList.add("OWNER");
						queryList.add("owner");
						queryList.add("DISTINCT");
						queryList.add("all_objects");
						queryList.add("object_type =  '" + literal(info)
								+ "' AND OBJECT_NAME NOT LIKE 'BIN$%'");
						queryList.add("1");
						ArrayList columns = new ArrayList();
						ArrayList temp = new ArrayList();
						temp.add("OWNER");
						temp.add("100");
						columns.add(temp);
						queryList.add(columns);
						filterList.add(queryList);
					}

				}
			}
		}
		// Both lists are always present in the result, and either may be empty when the document
		// failed to load or has no LIST action.
		results.add(summaryList);
		results.add(filterList);
		return results;
	}

	/*
	 * Returns a Vector containing the action types for the selection in a
	 * JComboBox, except LIST and SELECT
	 */
	public Vector actions(String combo) {

		// Collects action type names in document order, skipping LIST and SELECT; duplicate names
		// are kept.
		results = new ArrayList();
		Vector names = new Vector();

		comboSelection = combo.replaceAll(" ", "_");

		builddoc();

		if (document != null) {
			// get a list of descendants that are action elements from the
			// document
			Iterator iter = document.getDescendants(new ElementFilter("action"));
			// iterate through the action elements with the while loop
			while (iter.hasNext()) {
				// get current action element
				actionElement = (Element) iter.next();
				// get action type
				actionTypeElement = actionElement.getChild("type");
				// Add the action type to names if it isn't LIST or SELECT
				if (!actionTypeElement.getValue().equals("LIST")
						&& !actionTypeElement.getValue().equals("SELECT")) {
					names.add(actionTypeElement.getValue());
				}
			}

		}

		return names;
	}

	/*
	 * Returns a ArrayList containing the types of the monitor elements
	 */
	public ArrayList monitoring() {
		// Reads monitoring.xml and returns the type text of each monitor element in document
		// order.
		results = new ArrayList();
		ArrayList summaryList = new ArrayList();

		comboSelection = "monitoring";

		builddoc();

		if (document != null) {
			// get a list of descendants that are monitor elements from the
			// document
			Iterator iter = document.getDescendants(new ElementFilter(
					"monitor"));
			// iterate through the monitor elements with the while loop
			while (iter.hasNext()) {
				// get current monitor element
				actionElement = (Element) iter.next();
				// get monitor type
				actionTypeElement = actionElement.getChild("type");
				summaryList.add(actionTypeElement.getValue());
			}
		}

		return summaryList;
	}

	/*
	 * Returns a ArrayList containing details of the queries for a specific
	 * monitor event
	 */
	public ArrayList monitorevent(String combo, String event) {
		results = new ArrayList();
		// The combo value is used unchanged here, without the space-to-underscore replacement the
		// other readers apply.
		comboSelection = combo;
		String monitorvent = event;

		builddoc();

		if (document != null) {
			// get a list of descendants that are monitor elements from the
			// document
			Iterator iter = document.getDescendants(new ElementFilter(
					"monitor"));
			// iterate through the monitor elements with the while loop
			while (iter.hasNext()) {
				// get current monitor element
				actionElement = (Element) iter.next();
				// get monitor type
				actionTypeElement = actionElement.getChild("type");
				if (actionTypeElement.getValue().equals(monitorvent)) {
					Iterator tabIter = actionElement.getDescendants(new ElementFilter("tab"));
					while (tabIter.hasNext()) {
						tabElement = (Element) tabIter.next();
						tabNumberElement = tabElement.getChild("tabnumber");
						tabNameElement = tabElement.getChild("tabname");
						tipElement = tabElement.getChild("tip");
						selectElement = tabElement.getChild("select");
						distinctElement = tabElement.getChild("distinct");
						tableElement = tabElement.getChild("table");
						conditionElement = tabElement.getChild("condition");
						sortElement = tabElement.getChild("sort");
						// getquery fills select, distinct, from, where and orderby from the fields
						// set above; distinct is either empty or " DISTINCT ", so distinct Y,
						// select a,b and table t give SELECT  DISTINCT  a,b FROM t.
						getquery();
						query = "SELECT " + distinct + " " + select + " FROM "
								+ from;
						// Empty pieces are left out; getquery sets where to " 1 = 2 " when the tab
						// has no condition element, so such tabs return no rows.
						if (!where.isEmpty()) {
							query = query + " WHERE " + where;
						}
						if (!orderby.isEmpty()) {
							query = query + " ORDER BY " + orderby;
						}
						// Row layout is [tabnumber, tabname, query, tip], with an empty tip when
						// the tab has none.
						row = new ArrayList();
						row.add(tabNumberElement.getValue());
						row.add(tabNameElement.getValue());
						row.add(query);
						if (tabElement.indexOf(tipElement) != -1) {
							row.add(tipElement.getValue());
						} else {
							row.add("");
						}
						results.add(row);
					}
				}
			}
		}

		return results;

	}

	/**
	 * Doubles single quotes for use inside a SQL string literal, so it's becomes it''s;
	 * String.valueOf turns null into the text null.
	 */
	private static String literal(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Wraps the value in double quotes and doubles embedded ones, so a"b becomes "a""b"; quoting
	 * keeps the name's exact case in SQL.
	 */
	private static String identifier(String value) {
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}

	/**
	 * Resets the five SQL pieces and columndetails, then builds them from selectElement,
	 * distinctElement, tabElement, tableElement, conditionElement and sortElement. distinctElement
	 * must be non-null, since its value is read without a presence check.
	 */
	public void getquery() {

		select = "";
		distinct = "";
		from = "";
		where = "";
		orderby = "";
		columndetails = new Vector();
		Iterator iter = selectElement.getDescendants(new ElementFilter("c"));
		while (iter.hasNext()) {
			columnoption = new Vector();
			columnElement = (Element) iter.next();

			nameElement = columnElement.getChild("n");
			if (columnElement.indexOf(nameElement) != -1) {
				select = select + nameElement.getValue();
			} else {
				select = select + "null";
			}

			aliasElement = columnElement.getChild("a");
			if (columnElement.indexOf(aliasElement) != -1) {
				alias = new Vector();
				alias.add(aliasElement.getValue());
				select = select + " " + "\"" + aliasElement.getValue() + "\"";
			}

			columnTypeElement = columnElement.getChild("t");
			type = new Vector();
			if (columnElement.indexOf(columnTypeElement) != -1) {
				type.add(columnTypeElement.getValue());
			}

			optionsElement = columnElement.getChild("o");
			int test = columnElement.indexOf(optionsElement);
			options = new Vector();
			if (test != -1) {
				Iterator optionsIterator = optionsElement
						.getDescendants(new ElementFilter("v"));
				while (optionsIterator.hasNext()) {
					optionElement = (Element) optionsIterator.next();
					options.add(optionElement.getValue());
				}
			}

			columnoption.add(alias);
			columnoption.add(type);
			columnoption.add(options);
			columndetails.add(columnoption);

			if (iter.hasNext()) {
				select = select + ",";
			}
		}
		// Only an exact Y turns on DISTINCT; any other text leaves distinct empty.
		if (distinctElement.getValue().equals("Y")) {
			distinct = " DISTINCT ";
		}
		// A userdefined table reads owner and objectName, which only querydetails sets.
		if (tabElement.indexOf(tableElement) != -1) {
			if (tableElement.getValue().equals("userdefined")) {
				from = identifier(owner) + "." + identifier(objectName);

			} else {

				from = tableElement.getValue();

			}
		} else {
			from = " user_tables ";
		}
		// Without a condition element, where becomes " 1 = 2 ", which callers then add as the
		// WHERE clause.
		if (tabElement.indexOf(conditionElement) != -1) {
			iter = conditionElement.getDescendants(new ElementFilter("where"));
			if (iter.hasNext()) {
				while (iter.hasNext()) {
					whereElement = (Element) iter.next();
					predicateElement = whereElement.getChild("predicate");
					valueElement = whereElement.getChild("value");
					// Here the predicate text picks the branch: owner, object and type compare
					// against the escaped field values, userdefined appends the value text alone,
					// and any other predicate gives predicate = value with the value inserted
					// unquoted, so predicate status with value 'OPEN' in the file gives status =
					// 'OPEN'.
					if (predicateElement.getValue().equals("owner")) {
						where = where + predicateElement.getValue() + " = "
								+ "\'" + literal(owner) + "\'";
						}
					else if (predicateElement.getValue().equals("object")) {
						where = where + predicateElement.getValue() + " = "
								+ "\'" + literal(objectName) + "\'";
					} else if (predicateElement.getValue().equals("type")) {
							where = where + predicateElement.getValue() + " = "
							+ "\'" + literal(objecttype) + "\'";
					} else if (predicateElement.getValue().equals("userdefined")) {
						where = where + valueElement.getValue();
				} else {
						where = where + predicateElement.getValue() + " = "
						+ valueElement.getValue();					
					}
					// Conditions are joined with AND only between entries.
					if (iter.hasNext()) {
						where = where + " AND ";
					}
				}
			}
		} else {
			where = " 1 = 2 ";
		}

		// The sort clause holds only the column list; callers add the ORDER BY keyword.
		if (tabElement.indexOf(sortElement) != -1) {
			iter = sortElement.getDescendants(new ElementFilter("c"));
			while (iter.hasNext()) {
				columnoption = new Vector();
				columnElement = (Element) iter.next();
				nameElement = columnElement.getChild("n");
				aliasElement = columnElement.getChild("ad");
				if (columnElement.indexOf(aliasElement) != -1) {
					orderby = orderby + nameElement.getValue() + " "
							+ aliasElement.getValue();
				} else {
					orderby = orderby + nameElement.getValue();
				}
				if (iter.hasNext()) {
					orderby = orderby + ",";
				}
			}
		}
	}

	/**
	 * Same assembly as getquery, but instead of columndetails it builds columnList, one [alias or
	 * "", z or ""] entry per column, so every entry has exactly two strings.
	 */
	public void getquerylist() {

		select = "";
		distinct = "";
		from = "";
		where = "";
		orderby = "";
		columnList = new ArrayList();
		Iterator iter = selectElement.getDescendants(new ElementFilter("c"));
		while (iter.hasNext()) {
			columnEntry = new ArrayList();
			columnElement = (Element) iter.next();

			nameElement = columnElement.getChild("n");
			if (columnElement.indexOf(nameElement) != -1) {
				select = select + nameElement.getValue();
			} else {
				select = select + "null";
			}

			aliasElement = columnElement.getChild("a");
			// An empty string stands in for a missing alias so each entry keeps its two positions.
			if (columnElement.indexOf(aliasElement) != -1) {
				columnEntry.add(aliasElement.getValue());
				select = select + " " + "\"" + aliasElement.getValue() + "\"";
			} else {
				columnEntry.add("");
			}
			
			// The z child holds the column's data type text, and an empty string is stored when it
			// is absent.
			dataTypeElement = columnElement.getChild("z");
			if (columnElement.indexOf(dataTypeElement) != -1) {
				columnEntry.add(dataTypeElement.getValue());
			} else {
				columnEntry.add("");
			}
					
			columnList.add(columnEntry);
			
			if (iter.hasNext()) {
				select = select + ",";
			}
		}
		// distinctElement must be present, as in getquery; only Y enables DISTINCT.
		if (distinctElement.getValue().equals("Y")) {
			distinct = " DISTINCT ";
		}
		if (tabElement.indexOf(tableElement) != -1) {
			if (tableElement.getValue().equals("userdefined")) {
				from = identifier(owner) + "." + identifier(objectName);

			} else {

				from = tableElement.getValue();

			}
		} else {
			from = " user_tables ";
		}
		// Same where rules as getquery: the predicate text chooses between field substitution, raw
		// value text and predicate = value.
		if (tabElement.indexOf(conditionElement) != -1) {
			iter = conditionElement.getDescendants(new ElementFilter("where"));
			if (iter.hasNext()) {
				while (iter.hasNext()) {
					whereElement = (Element) iter.next();
					predicateElement = whereElement.getChild("predicate");
					valueElement = whereElement.getChild("value");
					if (predicateElement.getValue().equals("owner")) {
						where = where + predicateElement.getValue() + " = "
								+ "\'" + literal(owner) + "\'";
					}
					else if (predicateElement.getValue().equals("object")) {
						where = where + predicateElement.getValue() + " = "
								+ "\'" + literal(objectName) + "\'";
					} else if (predicateElement.getValue().equals("type")) {
						where = where + predicateElement.getValue() + " = "
								+ "\'" + literal(objecttype) + "\'";
				} else if (predicateElement.getValue().equals("userdefined")) {
					where = where + valueElement.getValue();
				} else {
						where = where + predicateElement.getValue() + " = "
								+ valueElement.getValue();					
					}
					if (iter.hasNext()) {
						where = where + " AND ";
					}
				}
			}
		} else {
			where = " 1 = 2 ";
		}

		// Each sort column is n with an optional ad suffix, joined by commas.
		if (tabElement.indexOf(sortElement) != -1) {
			iter = sortElement.getDescendants(new ElementFilter("c"));
			while (iter.hasNext()) {
				columnoption = new Vector();
				columnElement = (Element) iter.next();
				nameElement = columnElement.getChild("n");
				aliasElement = columnElement.getChild("ad");
				if (columnElement.indexOf(aliasElement) != -1) {
					orderby = orderby + nameElement.getValue() + " "
							+ aliasElement.getValue();
				} else {
					orderby = orderby + nameElement.getValue();
				}
				if (iter.hasNext()) {
					orderby = orderby + ",";
				}
			}
		}
	}

}
