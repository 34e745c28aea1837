/* Stand-in for the framework class com.fensanix.graph.rule.RuleRegistry: keeps named rules (Rule) in
 * insertion order, reads and writes them in a plain XML form (basics/rules.xml) with javax.xml DOM,
 * and copies and merges registries. */
package com.fensanix.graph.rule;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A registry of named rules. XML form:
 * <pre>
 * &lt;rules&gt;
 *   &lt;rule name="..."&gt;&lt;setting name="..." value="..."/&gt;...&lt;/rule&gt;
 * &lt;/rules&gt;
 * </pre>
 */
public class RuleRegistry {

    /** rule name -> Rule */
    private final Map rules = new LinkedHashMap();

    /**
     * Creates an empty registry.
     */
    public RuleRegistry() {
    }

    /**
     * Reads the rules of a resource or file and adds them to a registry.
     * @param registry the registry to add to; a new one when <code>null</code>
     * @param location a resource name (when <code>anchor</code> is a Class), else a file path or URL
     * @param anchor the Class the resource is looked up against, or <code>null</code>
     * @return the registry the rules were added to
     * @throws IllegalArgumentException if the location cannot be read or parsed
     */
    public static RuleRegistry addRulesFromResource(RuleRegistry registry, String location, Object anchor) {
        if (registry == null) {
            registry = new RuleRegistry();
        }
        InputStream in = null;
        try {
            if (anchor instanceof Class) {
                in = ((Class) anchor).getResourceAsStream(location);
            } else if (new File(location).exists()) {
                in = new FileInputStream(location);
            } else {
                in = new URL(location).openStream();
            }
            if (in == null) {
                throw new IllegalArgumentException("No rules found at " + location);
            }
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            registry.addRules(fromElement(doc.getDocumentElement()));
            return registry;
        } catch (IllegalArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            IllegalArgumentException iae = new IllegalArgumentException("Cannot read rules from " + location + ": " + ex);
            iae.initCause(ex);
            throw iae;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Loads a registry from a class resource (basics/rules.xml at start).
     * @param name the resource name, relative to <code>anchor</code>
     * @param anchor the class the resource is looked up against
     * @return the loaded registry
     */
    public static RuleRegistry loadRulesFromResource(String name, Class anchor) {
        return addRulesFromResource(null, name, anchor);
    }

    /**
     * Reads a registry from a <code>rules</code> element.
     * @param rulesElement the element holding <code>rule</code> children
     * @return a new registry with those rules
     */
    public static RuleRegistry fromElement(Element rulesElement) {
        RuleRegistry registry = new RuleRegistry();
        NodeList ruleNodes = rulesElement.getChildNodes();
        for (int i = 0; i < ruleNodes.getLength(); i++) {
            Node n = ruleNodes.item(i);
            if (n instanceof Element && "rule".equals(n.getNodeName())) {
                Element ruleElement = (Element) n;
                Rule rule = new Rule(ruleElement.getAttribute("name"));
                NodeList settings = ruleElement.getElementsByTagName("setting");
                for (int j = 0; j < settings.getLength(); j++) {
                    Element s = (Element) settings.item(j);
                    rule.setSetting(s.getAttribute("name"), s.getAttribute("value"));
                }
                registry.addRule(rule);
            }
        }
        return registry;
    }

    /**
     * Writes the registry as a <code>rules</code> element (the form fromElement reads).
     * @param doc the document that owns the new element
     * @return the new, not yet attached element
     */
    public Element toElement(Document doc) {
        Element rulesElement = doc.createElement("rules");
        for (Iterator it = rules.values().iterator(); it.hasNext();) {
            Rule rule = (Rule) it.next();
            Element ruleElement = doc.createElement("rule");
            ruleElement.setAttribute("name", rule.getName());
            for (Iterator k = rule.getSettingNames().iterator(); k.hasNext();) {
                String key = (String) k.next();
                Element s = doc.createElement("setting");
                s.setAttribute("name", key);
                s.setAttribute("value", rule.getSetting(key));
                ruleElement.appendChild(s);
            }
            rulesElement.appendChild(ruleElement);
        }
        return rulesElement;
    }

    /**
     * @return an independent copy of the registry and its rules (a RuleRegistry)
     */
    public Object deepCopy() {
        RuleRegistry copy = new RuleRegistry();
        for (Iterator it = rules.values().iterator(); it.hasNext();) {
            copy.addRule(((Rule) it.next()).deepCopy());
        }
        return copy;
    }

    /**
     * @return the rule names in insertion order (a copy)
     */
    public List getRuleNames() {
        return new ArrayList(rules.keySet());
    }

    /**
     * @param name a rule name
     * @return the rule of that name, or <code>null</code>
     */
    public Rule getRule(String name) {
        return (Rule) rules.get(name);
    }

    /**
     * Adds a rule; a rule of the same name is replaced.
     * @param rule the rule
     */
    public void addRule(Rule rule) {
        rules.put(rule.getName(), rule);
    }

    /**
     * @param name a rule name
     * @return the removed rule, or <code>null</code> if there was none
     */
    public Rule removeRule(String name) {
        return (Rule) rules.remove(name);
    }

    /**
     * Adds copies of all rules of another registry; rules of the same name are replaced.
     * @param other the registry to merge in
     */
    public void addRules(RuleRegistry other) {
        for (Iterator it = other.rules.values().iterator(); it.hasNext();) {
            addRule(((Rule) it.next()).deepCopy());
        }
    }
}
