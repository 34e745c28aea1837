/* Stand-in for the framework interface com.fensanix.graph.rule.RuleFeedback: only a type here;
 * the skeleton keeps a field of it (OpenCommand) and never calls it. */
package com.fensanix.graph.rule;

/**
 * Receives the outcome of rule checks. No rule check of the stand-in reports through it.
 */
public interface RuleFeedback {
}
