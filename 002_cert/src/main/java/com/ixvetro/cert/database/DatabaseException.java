package com.ixvetro.cert.database;

/**
^ The DatabaseException class is intended to be thrown
^ by the various database classes under the conditions
^ that it can not complete the requested action.
 */
public class DatabaseException extends Exception
{
	/**
	 ^ DatabaseException constructor.
	 */
	public DatabaseException() {
	}
	
	/**
	 ^ DatabaseException constructor.
	 */
	public DatabaseException(String s) {
		// The message is passed to Exception and returned by getMessage.
		super(s);
	}
}
