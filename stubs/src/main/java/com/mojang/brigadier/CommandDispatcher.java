// Stand-in for Brigadier (not the real library): parses and runs commands and offers completions.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns the builder it was given; Brigadier's register builds a node from it, adds that node
     * to the root and returns the node.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') {
                    throw new CommandSyntaxException("Incorrect argument for command");
                }
                reader.skip();
            }
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            // The first child, in registration order, whose requirement passes and which parses
            // wins; Brigadier picks only the matching literal, else tries every argument child and
            // keeps the best parse.
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                if (!child.getRequirement().test(source)) {
                    continue;
                }
                reader.setCursor(start);
                try {
                    if (child.parse(reader, context)) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) {
                throw error != null ? error : new CommandSyntaxException(node == root
                        ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        }
        return node.getCommand().run(context);
    }

    /** The completions offered for the last word of the input, sorted. */
    public List<String> suggest(String input, S source) {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        while (true) {
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                reader.setCursor(start);
                try {
                    if (child.getRequirement().test(source) && child.parse(reader, context) && reader.canRead() && reader.peek() == ' ') {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException ignored) {
                    // not this child
                }
            }
            if (next == null) {
                TreeSet<String> found = new TreeSet<>();
                for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                    if (child.getRequirement().test(source)) {
                        found.addAll(child.listSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
                    }
                }
                return new ArrayList<>(found);
            }
            reader.setCursor(reader.getCursor() + 1);
            node = next;
        }
    }
}
