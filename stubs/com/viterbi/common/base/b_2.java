// Stand-in for the maker's common library: the view-model type that the screens name as their second type parameter.
package com.viterbi.common.base;

public class b_2 {
}
