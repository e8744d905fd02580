/*
 * Runs one step of a token-driven reader that a Source2 owns. Each call looks at the next token
 * and does one of three things: it re-queues itself while type-22 tokens arrive, it pushes a
 * follow-up IndexedStep and runs step 3 at once, or it sets the follow-up as nextStep and passes
 * input.value to Source2.readValue. The kind field chooses which token set is accepted and whether
 * step 4 or step 18 follows.
 */
package com.free.vpn.proxy.hotspot;

public final class EngineStepSupplier implements EngineStep {
  public final int kind;
  public final Source2 owner;
  public final StepInput input;

  public EngineStepSupplier(Source2 owner, StepInput input, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.input = input;
  }

  // a token of type 22 is consumed and this step is scheduled again
  @Override
  public final EventBase execute() {
    Source2 owner = this.owner;
    StepInput input = this.input;
    switch(this.kind) {
      case 0: {
        TokenReader descriptor = (TokenReader)owner.reader;
        if(descriptor.peekIs(new int[]{22})) {
          owner.nextStep = new EngineStepSupplier(owner, input, 0);
          return Source2.readToken(owner, ((Token)descriptor.next()));
        }

        // For any token other than 4 or 3, the follow-up step 4 goes onto the owner's step stack,
        // so it runs only after step 3, which executes right here.
        if(!descriptor.peekIs(new int[]{4, 3})) {
          owner.steps.push(new IndexedStep(owner, 4, 0));
          return new IndexedStep(owner, 3, 0).execute();
        }

        owner.nextStep = new IndexedStep(owner, 4, 0);
        return Source2.readValue(owner, input.value);
      }
      default:
        TokenReader descriptor = (TokenReader)owner.reader;
      if(descriptor.peekIs(new int[]{22})) {
        owner.nextStep = new EngineStepSupplier(owner, input, 1);
        return Source2.readToken(owner, ((Token)descriptor.next()));
      }

      // This branch accepts a wider token set (4, 15, 20, 3) and is followed by step 18 instead of
      // step 4.
      if(!descriptor.peekIs(new int[]{4, 15, 20, 3})) {
        owner.steps.push(new IndexedStep(owner, 18, 0));
        return new IndexedStep(owner, 3, 0).execute();
      }

      owner.nextStep = new IndexedStep(owner, 18, 0);
      return Source2.readValue(owner, input.value);
    }
  }
}
