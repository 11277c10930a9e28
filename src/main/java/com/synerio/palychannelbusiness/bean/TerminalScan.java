/*
 * Serializable pairing of a Terminal with its TerminalExecute status. Each is held by reference
 * and stays null until set.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class TerminalScan implements Serializable{

	
	
	private TerminalExecute result;
	
	private Terminal terminal;

	public TerminalExecute getResult() {
		return result;
	}

	public Terminal getTerminal() {
		return terminal;
	}

	public void setResult(TerminalExecute result) {
		this.result = result;
	}

	public void setTerminal(Terminal terminal) {
		this.terminal = terminal;
	}
	
	
}
