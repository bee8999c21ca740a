/*
 * Common contract for the values of an expression evaluator: conversion to boolean, string and
 * number, iteration, calling a method by name with arguments, and unwrapping. Shared instances
 * cover undefined, null, true, false and the empty string, plus continue, break and return
 * signals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ExpressionValue {
    UndefinedValueObject undefinedValue = new UndefinedValueObject();
    NullValueObject nullValue = new NullValueObject();
    /**
     * Control-flow signals are values too, each a distinct instance.
     */
    SignalValue continueSignal = new SignalValue("continue");
    SignalValue breakSignal = new SignalValue("break");
    SignalValue returnSignal = new SignalValue("return");
    BooleanValue trueValue = new BooleanValue(Boolean.TRUE);
    BooleanValue falseValue = new BooleanValue(Boolean.FALSE);
    StringValue emptyString = new StringValue("");

    Boolean asBoolean();

    Iterator iterator();

    String asString();

    ExpressionValue callMethod(String str, ConfigHolder3 configHolder3, ArrayList arrayList);

    Double asNumber();

    ExpressionValue unwrap();
}
