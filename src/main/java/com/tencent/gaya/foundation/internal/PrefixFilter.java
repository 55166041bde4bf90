/*
 * Tag filter that accepts a tag when it starts with any configured prefix; the minimum level is
 * passed to TagFilter.
 */
package com.tencent.gaya.foundation.internal;

/**
 * 通过前缀符来过滤Tag
 */
public class PrefixFilter extends TagFilter {

    public final String[] prefixes;

    public PrefixFilter(int minimumLevel, String... prefixes) {
        super(minimumLevel);
        this.prefixes = prefixes;
    }

    @Override
    public boolean accept(String tag) {
        // With no prefixes every tag is rejected; an empty-string prefix accepts every tag.
        for (String prefix : prefixes) {
            if (tag.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
