/*
 * Builds one expression tree from a flat list of parsed nodes. parse first rejects any node whose
 * type passes p.dq. foldPrecedence then joins binary operators level by level from 5 down to 1,
 * and foldTernary joins "?" and ":" triples. Exactly one node must remain at the end.
 */
package com.lanmelor;

import com.bytedance.adsdk.d.d.p.ox;
import com.bytedance.adsdk.d.d.p.p;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class ExpressionBuilder {
    /**
     * Each pass rebuilds the deque left to right. When the last kept node's type passes ox.dq with
     * d() equal to the pass level, that node and the one before it are popped and joined with the
     * incoming node. A same-level chain x op y op z therefore becomes (x op y) op z, and higher
     * levels fold first.
     */
    public static Deque<ExprNode> foldPrecedence(List<ExprNode> nodes, String expression, int position) {
        Deque<ExprNode> deque = new LinkedList<ExprNode>(nodes);
        for (int precedence = 5; precedence > 0; precedence--) {
            Deque<ExprNode> deque2 = new LinkedList<ExprNode>();

            for (ExprNode node : deque) {
                if (deque2.isEmpty() || !ox.dq((deque2.peekLast()).getType()) || ((ox)(deque2.peekLast()).getType()).d() != precedence) {
                    deque2.addLast(node);
                    continue;
                }

                ExprNode operator = deque2.pollLast();
                ExprNode left = deque2.pollLast();

                // Either operand passing ox.dq is rejected. The message is expression.substring(0,
                // position), so position must lie between 0 and the expression length.
                if (ox.dq(left.getType()) || ox.dq(node.getType())) {
                    throw new IllegalArgumentException(expression.substring(0, position));
                }

                deque2.addLast(createOperation(left, operator, node));
            }

            deque = deque2;
        }
        return deque;
    }

    /**
     * Only null, Boolean false and Numbers below zero are invalid. For example, -0.5f gives false,
     * while 0, NaN and any String give true.
     */
    public static boolean isValidValue(Object param) {
        if (param == null){
            return false;
        }
        if (param instanceof Boolean && !((Boolean) param).booleanValue()) {
            return false;
        }
        if (!(param instanceof Number) || !(((Number) param).floatValue() < 0.0F)) {
            return true;
        }
        return false;
    }

    /**
     * Maps the operator node's ox constant to a new ConditionBase subclass and attaches both
     * operands. A constant outside the listed cases throws UnsupportedOperationException carrying
     * its text.
     */
    public static ExprNode createOperation(ExprNode left, ExprNode operator, ExprNode right) {
        ConditionBase operation;

        switch ((ox) operator.getType()) {
            case MINUS:
                operation = new SubtractOperator();
                break;
            case PLUS:
                operation = new AddOperation();
                break;
            case DIVISION:
                operation = new DivisionOperator();
                break;
            case MULTI:
                operation = new MultiplyOperand();
                break;
            case MOD:
                operation = new ModOperation();
                break;
            case EQ:
                operation = new EqualsOperation();
                break;
            case NOT_EQ:
                operation = new NotEqualsOperation();
                break;
            case GT:
                operation = new ProductFunction();
                break;
            case LT:
                operation = new LessOperation();
                break;
            case GT_EQ:
                operation = new LessThanExpression();
                break;
            case LT_EQ:
                operation = new GreaterThanExpression();
                break;
            case DOUBLE_AMP:
                operation = new AndOperator();
                break;
            case DOUBLE_BAR:
                operation = new OrCondition();
                break;
            default:
                throw new UnsupportedOperationException(operator.getType().toString());
        }

        operation.setLeft(left);
        operation.setRight(right);
        return operation;
    }

    public static void checkNoUnary(List<ExprNode> nodes, String expression, int position) {
        for (ExprNode node :  nodes) {
            if (p.dq(node.getType())) {
                throw new IllegalArgumentException(expression.substring(0, position));
            }
        }
    }

    public static ExprNode parse(List<ExprNode> nodes, String expression, int position) {
        checkNoUnary(nodes, expression, position);
        Deque<ExprNode> deque2 = foldPrecedence(nodes, expression, position);
        Deque<ExprNode> deque = foldTernary(deque2);

        // An empty node list, or operands left unjoined, leaves a size other than one and throws
        // IllegalStateException.
        if (deque.size() == 1) {
            return deque.getFirst();
        }else{
            throw new IllegalStateException();
        }
    }

    /**
     * A ":" on top of the stack triggers a fold when the next node arrives. The ":" is dropped,
     * the node below it becomes the true branch, a "?" must lie below that, and the node beneath
     * the "?" is the condition. Scanning left to right turns a ? b : c ? d : e into (a ? b : c) ?
     * d : e.
     */
    public static Deque<ExprNode> foldTernary(Deque<ExprNode> deque) {
        Deque<ExprNode> deque2 = new LinkedList<ExprNode>();


        for (ExprNode node : deque) {
            if (!deque2.isEmpty() && (deque2.peekLast().getType() == ox.COLON)) {
                deque2.pollLast();
                ExprNode right = deque2.pollLast();
                if (deque2.pollLast().getType() == ox.QUESTION) {
                    ExprNode condition = deque2.pollLast();
                    AdStateListener operation = new TernaryExpression();
                    operation.onLoaded(condition);
                    operation.setTrueBranch(right);
                    operation.setFalseBranch(node);
                    deque2.addLast(operation);
                }else{
                    throw new IllegalStateException();
                }
            }else{
                deque2.addLast(node);
            }
        }


        return deque2;
    }
}
