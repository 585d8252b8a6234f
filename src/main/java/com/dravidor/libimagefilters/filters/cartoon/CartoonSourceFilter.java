package com.dravidor.libimagefilters.filters.cartoon;

import app.core.SizeAwareFilter;

/**
 * The source picture's side of the cartoon mix.
 */
public class CartoonSourceFilter extends SizeAwareFilter {
}
