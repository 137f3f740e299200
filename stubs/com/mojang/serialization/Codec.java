// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.function.Function;

/**
 * Maps straight to and from Object, unlike DataFixerUpper's Codec, which works through DynamicOps
 * and DataResult.
 */
public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
    public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>(value -> encode.apply(from.apply(value)), saved -> to.apply(decode.apply(saved)));
    }
}
