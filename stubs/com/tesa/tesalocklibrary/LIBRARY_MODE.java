// Stand-in for the TESA lock SDK's com.tesa.tesalocklibrary.LIBRARY_MODE (vendor SDK, not served): the
// server environment the SDK talks to.
package com.tesa.tesalocklibrary;

public enum LIBRARY_MODE { TEST, PRODUCTION }
