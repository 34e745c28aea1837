/*
 * Stand-in for the framework class com.fensanix.generic.persistence.ReadException: a file or
 * resource that cannot be read.
 */
package com.fensanix.generic.persistence;

public class ReadException extends Exception {
  public ReadException(String message) {
    super(message);
  }
}
