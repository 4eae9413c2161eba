/*
 * A parser rule for ')'; any other character is passed down the chain. It pops expressions from
 * the front of the shared deque, the end other rules push to, until it reaches a pending function
 * node or an opening marker. The popped tokens are then regrouped in source order. For a function,
 * comma markers split them into arguments, each built by NodeFactory; otherwise the whole group
 * becomes one node. The result is pushed back, so the parenthesized text acts as a single operand
 * for later rules.
 */
package com.bytedance.adsdk.cfe.expression.parser.rules;

import com.bytedance.adsdk.cfe.expression.node.impl.FunctionNode;
import com.bytedance.adsdk.engine.expression.util.NodeFactory;
import com.bytedance.adsdk.engine.expression.parser.ParserChain;
import com.bytedance.adsdk.engine.expression.token.SeparatorKind;
import com.bytedance.adsdk.engine.expression.token.TokenKind;
import com.bytedance.adsdk.engine.expression.node.Expression;

import java.util.Deque;
import java.util.LinkedList;

/**
 * 右括号解析规则
 */
public class CloseParenParser extends BaseParser {


    @Override
    public int parse(String rawText, int position, Deque<Expression> deque, ParserChain parserChain) {
        char c = charAt(position, rawText);
        if (')' != c) {
            return parserChain.parse(rawText, position, deque);
        }

        //栈解析
        LinkedList<Expression> stack = new LinkedList<>();
        Expression left = deque.pollFirst();
        while (left != null && left.getType() != TokenKind.FUNCTION
                && left.getType() != SeparatorKind.OPEN_PAREN) {
            stack.addFirst(left);
            left = deque.pollFirst();
        }

        // Running out of entries before meeting a function node or opening marker means the ')'
        // has no match. The message is the text before it.
        if (left == null) {
            throw new IllegalArgumentException(rawText.substring(0, position));
        }
        // In the else branch the popped opening marker is dropped and only the built group is
        // pushed. A function node itself is pushed back once it holds its arguments.
        if (left.getType() == TokenKind.FUNCTION) {
            //处理函数,将函数参数依次逗号分隔
            FunctionNode functionNode = (FunctionNode) left;
            LinkedList<Expression> arguments = new LinkedList<>();
            LinkedList<Expression> tmp = new LinkedList<>();
            for (Expression expression : stack) {
                if (expression.getType() == SeparatorKind.COMMA) {
                    arguments.add(NodeFactory.build(tmp, rawText, position));
                    tmp.clear();
                } else {
                    tmp.addLast(expression);
                }
            }
            // The last argument has no trailing comma, so the leftover group is flushed here. For
            // f() the group is empty and no argument is added, and f(a,) also ends up with one
            // argument.
            if (!tmp.isEmpty()) {
                arguments.add(NodeFactory.build(tmp, rawText, position));
            }
            functionNode.setArguments(arguments.toArray(new Expression[arguments.size()]));
            deque.push(functionNode);
        } else {
            deque.push(NodeFactory.build(stack, rawText, position));
        }

        // Consumes only the ')' character.
        return position + 1;
    }
}
