/* Stand-in for the platform's shared library (laser): base of the domain classes. */
package com.yqbsoft.laser.service.suppercore.supper;

import java.io.Serializable;

public class BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
