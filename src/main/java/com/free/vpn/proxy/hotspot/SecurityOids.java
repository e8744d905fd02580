package com.free.vpn.proxy.hotspot;

public interface SecurityOids {
	/**
	 * Both constants are set once, when the interface is first initialized; algorithmOid keeps the
	 * 1.3.14.3.2.26 entry.
	 */
	Asn1Enumerated algorithmOid = initAlgorithmOid();
	/**
	 * Holds true once initialize() has returned.
	 */
	boolean initialized = initialize();

	static Asn1Enumerated initAlgorithmOid() {
		new Asn1Enumerated("1.3.14.3.2.2");
		new Asn1Enumerated("1.3.14.3.2.3");
		new Asn1Enumerated("1.3.14.3.2.4");
		new Asn1Enumerated("1.3.14.3.2.6");
		new Asn1Enumerated("1.3.14.3.2.7");
		new Asn1Enumerated("1.3.14.3.2.8");
		new Asn1Enumerated("1.3.14.3.2.9");
		new Asn1Enumerated("1.3.14.3.2.17"); // DES_EDE
		return new Asn1Enumerated("1.3.14.3.2.26"); // SHA1
	}

	static boolean initialize() {
		new Asn1Enumerated("1.3.14.3.2.27"); // DSA-SHA
		new Asn1Enumerated("1.3.14.3.2.29"); // SHA1-with-RSA
		new Asn1Enumerated("1.3.14.7.2.1.1"); // ElGamal
		return true;
	}
}
