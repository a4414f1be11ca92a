/**
 * Maps this package's JAXB types to the service's XML namespace.
 */
@XmlSchema(namespace = "http://tanws.dit.tcs.com/types/")
package com.tcs.dit.tanws.types;

import javax.xml.bind.annotation.XmlSchema;
