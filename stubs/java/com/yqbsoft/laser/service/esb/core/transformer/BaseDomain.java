/* Stand-in for the platform's shared library (laser): base of the domain classes of the esb line. */
package com.yqbsoft.laser.service.esb.core.transformer;

import java.io.Serializable;

public class BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
