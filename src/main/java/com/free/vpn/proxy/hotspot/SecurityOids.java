/*
 * Builds ASN.1 object identifiers under the 1.3.14 arc when the interface's constants are first
 * initialized. algorithmOid holds the identifier returned last by initAlgorithmOid. initialized
 * holds the result of initialize, which is always true.
 */
package com.free.vpn.proxy.hotspot;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface SecurityOids {
	/**
	 * Interface fields initialize in declaration order, so initAlgorithmOid runs before
	 * initialize.
	 */
	ASN1ObjectIdentifier algorithmOid = initAlgorithmOid();
	boolean initialized = initialize();

	static ASN1ObjectIdentifier initAlgorithmOid() {
		new ASN1ObjectIdentifier("1.3.14.3.2.2");
		new ASN1ObjectIdentifier("1.3.14.3.2.3");
		new ASN1ObjectIdentifier("1.3.14.3.2.4");
		new ASN1ObjectIdentifier("1.3.14.3.2.6");
		new ASN1ObjectIdentifier("1.3.14.3.2.7");
		new ASN1ObjectIdentifier("1.3.14.3.2.8");
		new ASN1ObjectIdentifier("1.3.14.3.2.9");
		new ASN1ObjectIdentifier("1.3.14.3.2.17"); // DES_EDE
		return new ASN1ObjectIdentifier("1.3.14.3.2.26"); // SHA1
	}

	static boolean initialize() {
		new ASN1ObjectIdentifier("1.3.14.3.2.27"); // DSA-SHA
		new ASN1ObjectIdentifier("1.3.14.3.2.29"); // SHA1-with-RSA
		new ASN1ObjectIdentifier("1.3.14.7.2.1.1"); // ElGamal
		return true;
	}
}
