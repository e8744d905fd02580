/*
 * Adapts SAX parsing events to SvgParser. Element starts, element ends and character data pass
 * straight through. startDocument gives the parser a fresh SvgDocument, and processing-instruction
 * data is run through SvgParser.parseInstruction.
 */
package com.free.vpn.proxy.hotspot;

import com.caverock.androidsvg.SVGParseException;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class SvgXmlHandler extends DefaultHandler2 {
    public final SvgParser builder;

    public SvgXmlHandler(SvgParser builder) {
        this.builder = builder;
    }

    @Override // org.xml.sax.ContentHandler
    public final void characters(char[] chars, int start, int length) throws SVGParseException {
        // SAX may split text across several calls, so each slice becomes its own String passed to
        // onText.
        this.builder.onText(new String(chars, start, length));
    }

    @Override // org.xml.sax.ContentHandler
    public final void endDocument() {
        // This only dereferences builder, so a null builder fails here; nothing else happens at
        // document end.
        this.builder.getClass();
    }

    @Override // org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) {
        this.builder.endElement(uri, localName, qName);
    }

    @Override // org.xml.sax.ContentHandler
    public final void processingInstruction(String target, String data) {
        StringScanner scanner = new StringScanner(data);
        SvgParser parser = this.builder;
        parser.getClass();
        SvgParser.parseInstruction(scanner);
        target.equals("xml-stylesheet");
    }

    @Override // org.xml.sax.ContentHandler
    public final void startDocument() {
        SvgParser parser = this.builder;
        parser.getClass();
        // Replacing the document at every start keeps a reused parser from carrying nodes over
        // from an earlier document.
        parser.document = new SvgDocument();
    }

    @Override // org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SVGParseException {
        this.builder.startElement(uri, localName, qName, attributes);
    }
}
