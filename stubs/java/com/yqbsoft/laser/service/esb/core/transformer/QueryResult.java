/* Stand-in for the platform's shared library (laser): the esb line's page of a query. */
package com.yqbsoft.laser.service.esb.core.transformer;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

public class QueryResult<T> extends SupQueryResult<T> {
	private static final long serialVersionUID = 1L;
}
