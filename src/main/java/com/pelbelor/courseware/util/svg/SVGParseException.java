package com.pelbelor.courseware.util.svg;

import org.xml.sax.SAXException;

/**
 * An exception arising from a hard syntax error in an SVG document.
 */
public class SVGParseException extends SAXException
{
   /**
    * Constructors are package-private, so only code in this package can throw it.
    */
   SVGParseException(String message)
   {
      super(message);
   }
 
   SVGParseException(String message, Exception e)
   {
      super(message, e);
   }
}
